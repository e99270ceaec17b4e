package backend;

/** The backend stand-in's paths for ... */
final class Delivery {

    private Delivery() {
    }

    static void install(Server server) {
    }
}
