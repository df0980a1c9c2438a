/*
 * Maps positions in a list with ads mixed in back to item positions. Ads sit at firstAdPosition
 * and then every interval + 1 positions, up to maxAds, where a negative maxAds means no cap.
 * AdInsertAdapter.getItemCount writes lastAdPosition.
 */
package my.lorlara.ads2;

public final class AdPositionMapper {
    public int offset = -1;

    int lastAdPosition = -1;

    public int maxAds = -1;
    public int interval = 1;
    public int firstAdPosition = 1;

    final int countAdsBefore(int position) {
        int count;
        if (position > this.firstAdPosition && this.maxAds != 0) {
            // With firstAdPosition 1 and interval 1, position 4 gives (4 - 1) / 2 + 1 = 2.
            count = (position - this.firstAdPosition) / (this.interval + 1) + 1;
            if (this.maxAds >= 0) {
                count = Math.min(this.maxAds, count);
            }
        } else {
            count = 0;
        }

        return count;
    }

    public final int toWrappedPosition(int position) {
        int result;
        if (position >= this.firstAdPosition) {
            int wrappedPosition = position - this.countAdsBefore(position);
            if (this.isItemPosition(position)) {
                result = wrappedPosition;
            } else {
                // Ad slots are encoded as -wrapped - 1, so even wrapped position 0 comes out
                // negative.
                result = -wrappedPosition - 1;
            }
        } else {
            result = position;
        }

        return result;
    }

    // True where a wrapped item sits, false for ad slots.
    public final boolean isItemPosition(int position) {
        boolean beforeFirstAd = position < this.firstAdPosition;
        boolean pastAllAds = this.maxAds >= 0 && this.firstAdPosition + this.maxAds * (this.interval + 1) <= position;
        return beforeFirstAd || pastAllAds || (position - this.firstAdPosition) % (this.interval + 1) != 0 && position != this.lastAdPosition;
    }
}
