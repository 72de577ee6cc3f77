/*
 * Support-library FileProvider subclass declared in this package with no added behaviour.
 */
package f0.android;

public final class FileProvider extends android.support.v4.content.FileProvider
{
}
