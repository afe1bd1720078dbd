/*
 * Immutable pair of id and code. The private constructor means outside code can build one only
 * through create.
 */
package app.auth.dispatch;

public final class AuthResponse {
    public final String id;
    public final String code;

    private AuthResponse(String id, String code) {
        this.id = id;
        this.code = code;
    }

    public static AuthResponse create(String id, String code) {
        return new AuthResponse(id, code);
    }
}
