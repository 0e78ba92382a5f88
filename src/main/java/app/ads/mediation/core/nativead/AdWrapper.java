package app.ads.mediation.core.nativead;

import android.view.View;

import com.zenletia.internal.sdk.ads.AdapterRegistry;

import java.lang.reflect.ParameterizedType;

import ads.cache.AdController;
import ads.cache.AdSlot;
import ads.cache.AdViewProvider;

/**
 * A loaded native ad and the renderer of type R registered under its cache's purpose name. The
 * view is made once, on first request.
 */
public abstract class AdWrapper<R extends AdComponent> extends AdController implements AdViewProvider {
    protected R renderer;
    private View view;

    public AdWrapper(AdSlot slot) {
        super(slot);
        // R is the type argument that the concrete subclass gives.
        Class<R> type = (Class<R>) ((ParameterizedType) getClass().getGenericSuperclass())
                .getActualTypeArguments()[0];
        renderer = AdapterRegistry.getInstance()
                .getAdapter(slot.getCache().getPurpose().getName(), type);
    }

    @Override
    public View getView() {
        if (view == null) {
            view = createView();
        }
        return view;
    }

    @Override
    protected void doLoad() {
    }

    @Override
    protected void doShow() {
        prepare();
        markLoaded();
    }

    protected void prepare() {
    }

    protected abstract View createView();
}
