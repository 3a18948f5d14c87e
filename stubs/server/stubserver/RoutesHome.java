/*
 * Part of the stand-in API server: the endpoints of home, promotions and messages (jobs H1-H6).
 */
package stubserver;

class RoutesHome {
    static void register(StubServer s) {
    }
}
