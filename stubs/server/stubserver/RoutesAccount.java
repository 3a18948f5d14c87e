/*
 * Part of the stand-in API server: the endpoints of sign-in and account (jobs L1-L11).
 */
package stubserver;

class RoutesAccount {
    static void register(StubServer s) {
    }
}
