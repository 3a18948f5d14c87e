/*
 * Part of the stand-in API server: the endpoints of merchant orders, courier and printing (jobs O1-O3, D1-D6).
 */
package stubserver;

class RoutesDelivery {
    static void register(StubServer s) {
    }
}
