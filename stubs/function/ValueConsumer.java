// Stand-in for androidx.core.util.Consumer.
package function;

public interface ValueConsumer<T> { void accept(T value); }
