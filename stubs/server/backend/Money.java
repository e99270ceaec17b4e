package backend;

/** The backend stand-in's paths for ... */
final class Money {

    private Money() {
    }

    static void install(Server server) {
    }
}
