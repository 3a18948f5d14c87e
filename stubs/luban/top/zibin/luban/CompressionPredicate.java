/*
 * Stand-in for Luban (top.zibin.luban), not served by the registry here: decides whether an image
 * path is compressed; a path for which it answers false is handed back unchanged.
 */
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
