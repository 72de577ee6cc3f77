/*
 * A RobolectricTestRunner whose class-loader configuration is made unique per test method by
 * adding one instrumented package name built from the class and method names.
 */
package alterel;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Runs each test method in a sandbox of its own, so that the app's static state (its controllers,
 * its single connection, its settings caches) starts fresh for each test as it does for each start
 * of the app.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Robolectric reuses a sandbox only for an equal configuration, so this per-method name
        // gives every method its own class loader and fresh statics.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .addInstrumentedPackage("sandbox." + method.getDeclaringClass().getName() + "." + method.getName())
                .build();
    }
}
