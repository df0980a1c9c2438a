/*
 * Shares one subscription that counts as unsubscribed from the start: u_ does nothing and b always
 * answers true.
 */
package rx.h;

import rx.l;

/**
 * Subscription factories.
 */
public final class e_2 {
    private static final l UNSUBSCRIBED = new l() {
        @Override
        public void u_() {
        }

        @Override
        public boolean b() {
            return true;
        }
    };

    private e_2() {
    }

    /**
     * A subscription that is already unsubscribed.
     */
    public static l a() {
        return UNSUBSCRIBED;
    }
}
