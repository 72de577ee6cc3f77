package unnamed;

/**
 * An option with a name and a description.
 */
public final class Option {

  /**
   * Package-visible so that same-package code can read the name directly.
   */
  final String name;

  private final String description;

  public Option(final String name, final String description) {
    this.name = name;
    this.description = description;
  }
}
