package ads.cache;

/**
 * 广告位配置
 * <p>
 * One unit of a channel, parsed from a config entry named
 * {@code <page>_<adType>_<group>_<sort>} whose value is the unit id.
 */
public class AdConfig {
    private String channel;
    private String page;
    private String adType;
    private String group;
    private int sort;
    private String id;

    public AdConfig(String channel, String page, String adType, String group, int sort, String id) {
        this.channel = channel;
        this.page = page;
        this.adType = adType;
        this.group = group;
        this.sort = sort;
        this.id = id;
    }

    public String getChannel() {
        return channel;
    }

    /**
     * The purpose code, which is also the unit type code.
     */
    public String getPage() {
        return page;
    }

    public AdType getUnitType() {
        return AdType.fromCode(page);
    }

    /**
     * The ad name, as returned by AdCache.getAdName.
     */
    public String getAdType() {
        return adType;
    }

    public String getGroup() {
        return group;
    }

    public String getGroupKey() {
        return group;
    }

    public int getSort() {
        return sort;
    }

    public String getId() {
        return id;
    }

    public String getPlacementId() {
        return id;
    }

    @Override
    public String toString() {
        return channel + ":" + page + "_" + adType + "_" + group + "_" + sort + "=" + id;
    }
}
