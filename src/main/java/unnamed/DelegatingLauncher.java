/*
 * A DeferredActivityLauncher that also keeps a reference to another launcher, exposed as delegate.
 */
package unnamed;

public final class DelegatingLauncher extends DeferredActivityLauncher {

  public final DeferredActivityLauncher delegate;

  public DelegatingLauncher (Class targetClass, DeferredActivityLauncher delegate) {
    super(targetClass);
    this.delegate = delegate;
  }

}
