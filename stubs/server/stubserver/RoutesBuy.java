/*
 * Part of the stand-in API server: the endpoints of cart, orders, payment and addresses (jobs B7-B12).
 */
package stubserver;

class RoutesBuy {
    static void register(StubServer s) {
    }
}
