package backend;

/** The backend stand-in's paths for ... */
final class Profile {

    private Profile() {
    }

    static void install(Server server) {
    }
}
