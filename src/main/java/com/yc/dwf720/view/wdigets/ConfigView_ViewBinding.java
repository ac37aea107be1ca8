/*
 * Unbinder that fills ConfigView's two label fields by looking them up by id in a source view and
 * clears them again on unbind.
 */
package com.yc.dwf720.view.wdigets;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minovel.hlzp2048.R;

public class ConfigView_ViewBinding implements Unbinder {
    private ConfigView target;

    @UiThread
    public ConfigView_ViewBinding(ConfigView target) {
        // A view binds against itself, so both labels must be children of the ConfigView.
        this(target, target);
    }

    @UiThread
    public ConfigView_ViewBinding(ConfigView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not a TextView, and its
        // message names the field.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_config_name, "field 'tvName'", TextView.class);
        target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_config_action, "field 'tvAction'", TextView.class);
    }

    @Override
    public void unbind() {
        ConfigView target = this.target;
        // unbind works only once; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvAction = null;
    }
}
