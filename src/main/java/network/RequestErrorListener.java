package network;

/**
 * The interface a request's error listener implements.
 */
public interface RequestErrorListener {
}
