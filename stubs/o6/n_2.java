// Stand-in for Flutter MethodCall.
package o6;

public final class n_2 {
    public final String a;
    public final Object b;

    public n_2(String method, Object arguments) { a = method; b = arguments; }

    @SuppressWarnings("unchecked")
    public <T> T a(String key) {
        if (b == null) return null;
        if (b instanceof java.util.Map) return (T) ((java.util.Map<?, ?>) b).get(key);
        // Flutter also reads JSONObject arguments, which throw ClassCastException here.
        throw new ClassCastException();
    }
}
