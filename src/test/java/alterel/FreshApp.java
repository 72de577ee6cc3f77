package alterel;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Runs each test in a sandbox of its own, so each starts the app anew: the app keeps its state in
 * static fields (AppContext and the like) that Robolectric's shared sandbox would carry over.
 */
public final class FreshApp extends RobolectricTestRunner {
    private static int count;

    public FreshApp(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquireClass("fresh.Sandbox" + count++).build();
    }
}
