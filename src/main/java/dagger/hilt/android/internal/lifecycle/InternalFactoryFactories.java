package dagger.hilt.android.internal.lifecycle;

import java.util.Map;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Creates Hilt's view model factory factory, whose constructor only code in this package may call;
 * Hilt's annotation processor writes the same factory here when it generates the graph.
 */
public final class InternalFactoryFactories {
    private InternalFactoryFactories() { }

    public static DefaultViewModelFactories.InternalFactoryFactory create(
            Map<Class<?>, Boolean> keys, ViewModelComponentBuilder builder) {
        return new DefaultViewModelFactories.InternalFactoryFactory(keys, builder);
    }
}
