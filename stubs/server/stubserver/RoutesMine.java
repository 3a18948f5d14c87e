/*
 * Part of the stand-in API server: the endpoints of the user's orders and profile (jobs M1-M9).
 */
package stubserver;

class RoutesMine {
    static void register(StubServer s) {
    }
}
