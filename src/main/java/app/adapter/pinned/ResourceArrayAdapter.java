package app.adapter.pinned;

import android.content.Context;

import com.renvaza.hjhvh_base.ui.view.SectionAdapter;

/**
 * Sectioned list adapter built with a context and a row layout resource (0 when the subclass
 * inflates its own rows).
 */
public abstract class ResourceArrayAdapter<T> extends SectionAdapter<T> {

    protected final int resource;

    public ResourceArrayAdapter(Context context, int resource) {
        super(context);
        this.resource = resource;
    }

    public Context getAdapterContext() {
        return context;
    }
}
