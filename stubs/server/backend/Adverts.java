package backend;

/** The backend stand-in's paths for ... */
final class Adverts {

    private Adverts() {
    }

    static void install(Server server) {
    }
}
