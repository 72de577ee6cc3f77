package unnamed;

/**
 * A preference validator that assumes all values are valid.
 */
public class AlwaysValidValidator extends NoErrorValidator {}
