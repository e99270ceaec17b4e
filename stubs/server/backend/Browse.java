package backend;

/** The backend stand-in's paths for ... */
final class Browse {

    private Browse() {
    }

    static void install(Server server) {
    }
}
