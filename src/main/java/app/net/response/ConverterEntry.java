package app.net.response;

/**
 * An entry of a pipeline's converter list.
 */
public interface ConverterEntry {
}
