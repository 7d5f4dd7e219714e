/*
 * Builds one component on request, with the constructor's integer choosing which. Type 0 assembles
 * a HeartbeatController from the dependency binding, 1 defers to FirebasePerfRegistrar.b, and
 * every other value defers to RemoteConfigRegistrar.a; each is given the stored qualifier.
 */
package app.core;

import android.content.Context;

import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import dc.UserAgentProvider;

import h9.ComponentFactory;
import h9.Qualified;

import java.util.concurrent.Executor;

import o.ActionsBinding;

import u8.AppOptions;

public final class RegistrarComponentFactory implements ComponentFactory {
    public final Qualified container;
    public final int type;

    public RegistrarComponentFactory(Qualified qualified, int i) {
        this.type = i;
        this.container = qualified;
    }

    @Override // h9.ComponentFactory
    public final Object create(ActionsBinding actionsBinding) {
        switch (this.type) {
            case 0:
                // The qualifier chooses which Executor the binding returns, and the app id from
                // AppOptions is passed on to HeartbeatStorage through the controller's
                // constructor.
                return new HeartbeatController((Context) actionsBinding.get(Context.class), ((AppOptions) actionsBinding.get(AppOptions.class)).getAppId(), actionsBinding.setOf(SharedUtils.class), actionsBinding.getProvider(UserAgentProvider.class), (Executor) actionsBinding.getQualified(this.container));
            case 1:
                return FirebasePerfRegistrar.b(this.container, actionsBinding);
            default:
                return RemoteConfigRegistrar.a(this.container, actionsBinding);
        }
    }
}
