package ads.cache;

import java.util.Comparator;

/**
 * Orders the configs of a group by ascending sort value.
 */
public class AdItemComparator implements Comparator<AdConfig> {
    /**
     * The cache is not needed to compare by sort.
     */
    public AdItemComparator(AdCache cache) {
    }

    @Override
    public int compare(AdConfig a, AdConfig b) {
        return Integer.compare(a.getSort(), b.getSort());
    }
}
