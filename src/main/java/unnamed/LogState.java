/*
 * Per-thread logging state holding a level that starts at 2.
 */
package unnamed;

final class LogState 
{
  int level = 2;
}
