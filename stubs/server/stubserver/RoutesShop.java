/*
 * Part of the stand-in API server: the endpoints of the merchant's shop and goods (jobs S1-S12).
 */
package stubserver;

class RoutesShop {
    static void register(StubServer s) {
    }
}
