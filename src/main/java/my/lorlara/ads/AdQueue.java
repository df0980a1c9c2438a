/*
 * Base for ad queues. Subclasses supply isLoading and load, and report each successful load
 * through add. fillIfNeeded starts one load at a time while the list is below maxSize and
 * failCount is below maxFailures. Both add and take call it, so loading continues after each
 * arrival or removal. The callbacks onItemAdded and onLimitChanged start as no-ops.
 */
package my.lorlara.ads;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

// Thread-safe queue of preloaded ads that keeps loading until it is full or too many loads failed in a row.
public abstract class AdQueue<AdType> {
    private final Object lock;
    private final ArrayList<AdType> items;
    final int maxFailures;
    private final int maxSize;
    int failCount;
    public Function0<Unit> onItemAdded;
    public Function1<? super Boolean, Unit> onLimitChanged;

    public AdQueue(int maxSize, int maxFailures) {
        this.maxSize = maxSize;
        this.maxFailures = maxFailures;
        this.lock = new Object();
        this.items = new ArrayList();
        this.onItemAdded = (Function0) NoopUnitAction.INSTANCE;
        this.onLimitChanged = (Function1) NoopBoolean.INSTANCE;
    }


    private final int currentSize() {
        int size;
        synchronized (this.lock) {
            size = this.items.size();
        }
        return size;
    }

    final String tag() {
        String str = getClass().getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(str, "this.javaClass.simpleName");
        return str;
    }

    /**
     * When the failure limit had been reached, a success reports onLimitChanged(false) before
     * failCount drops back to 0.
     */
    protected final void add(AdType adType) {
        AdType adType2 = adType;
        if (isFull()) {
            this.onLimitChanged.invoke(Boolean.valueOf(false));
        }
        this.failCount = 0;
        synchronized (this.lock) {
            this.items.add(adType2);
            Log.d(tag(), "Added item, size = " + this.items.size());
        }
        this.onItemAdded.invoke();
        fillIfNeeded();
    }

    public abstract boolean isLoading();

    public abstract void load();

    public void refill() {
        fillIfNeeded();
    }

    // True once the number of failed loads in a row reached the limit.
    public final boolean isFull() {
        return this.failCount >= this.maxFailures;
    }

    /**
     * Synchronized on this, so the checks and load() of concurrent callers run one at a time.
     * currentSize then takes the inner lock, always in this order.
     */
    final synchronized void fillIfNeeded() {
        if (!isLoading() && currentSize() < this.maxSize && this.failCount < this.maxFailures) {
            load();
        }
    }

    public final AdType take() {
        AdType adType;
        synchronized (this.lock) {
            // Removes from the front, so ads are handed out oldest first. An empty list gives null
            // rather than throwing.
            adType = this.items.isEmpty() ? null : this.items.remove(0);
            Log.d(tag(), "Get element. Is null: " + (adType == null) + ", size = " + this.items.size());
            this.failCount = 0;
        }
        // Outside the lock: fillIfNeeded holds the object's monitor and then takes the lock.
        fillIfNeeded();
        return adType;
    }
}
