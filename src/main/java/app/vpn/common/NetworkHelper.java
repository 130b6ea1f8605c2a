package app.vpn.common;

/**
 * MainActivity creates one and keeps it; the code calls nothing on it.
 */
public class NetworkHelper {
}
