/*
 * Part of the stand-in API server: the endpoints of browsing goods and shops (jobs B1-B6, B13).
 */
package stubserver;

class RoutesBrowse {
    static void register(StubServer s) {
    }
}
