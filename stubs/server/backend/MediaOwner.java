package backend;

/** The backend stand-in's paths for ... */
final class MediaOwner {

    private MediaOwner() {
    }

    static void install(Server server) {
    }
}
