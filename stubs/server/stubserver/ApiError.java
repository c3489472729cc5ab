// Stand-in for the app's backend, written for the app's tests and the README's start command.
// An error answered inside the envelope: HTTP 200 with a non-200 code.
package stubserver;

final class ApiError extends Exception {
    private static final long serialVersionUID = 1L;

    static final int BAD_REQUEST = 400;
    static final int NOT_LOGGED_IN = 401;
    static final int NOT_FOUND = 404;
    static final int CONFLICT = 409;
    static final int ALREADY_SIGNED_IN = 3001;
    static final int NOT_ENOUGH_COINS = 4001;
    static final int LOGIN_LIMIT = 6010;

    final int code;

    ApiError(int code, String message) {
        super(message, null, false, false);
        this.code = code;
    }

    static ApiError badRequest(String message) {
        return new ApiError(BAD_REQUEST, message);
    }

    static ApiError notFound(String message) {
        return new ApiError(NOT_FOUND, message);
    }
}
