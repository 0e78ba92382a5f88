package ads.cache;

/**
 * 广告用途
 * <p>
 * The code selects the units of a cache; the name is the page under which native adapters are
 * registered.
 */
public class AdPurpose {
    private String code;
    private String name;
    private boolean autoLoad;

    public AdPurpose(String code, String name, boolean autoLoad) {
        this.code = code;
        this.name = name;
        this.autoLoad = autoLoad;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean isAutoLoad() {
        return autoLoad;
    }
}
