/* Stand-in for RxCache (rx_cache2): a small working replacement written from this app's calls, not the library's code. */
package io.rx_cache2.internal;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.DynamicKeyGroup;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

/**
 * Makes cache providers from an interface: each method takes the Observable that loads the data
 * first, then optionally a DynamicKey or DynamicKeyGroup (which entry) and an EvictProvider (drop
 * the method's entries first). A fresh entry is answered from memory (or from the persistence
 * directory, where entries are kept as JSON); otherwise the loader runs and its data is kept for the
 * method's {@link LifeCache} lifetime. A method returns Observable&lt;Reply&lt;T&gt;&gt;.
 * With cache fallback on, an expired entry is answered when the loader fails.
 */
public final class RxCache {
    private static final String TAG = "RxCache";

    private final File directory;
    private final Gson gson;
    private final boolean useExpiredDataIfLoaderNotAvailable;
    private final Map<String, Record> memory = new ConcurrentHashMap<>();

    private RxCache(Builder builder, File directory, Gson gson) {
        this.directory = directory;
        this.gson = gson;
        this.useExpiredDataIfLoaderNotAvailable = builder.cacheFallback;
    }

    public static final class Builder {
        private boolean cacheFallback;

        public Builder() {
        }

        /** When true, expired data is answered if the loader fails. */
        public Builder setCacheFallback(boolean cacheFallback) {
            this.cacheFallback = cacheFallback;
            return this;
        }

        /** Finishes the cache: entries are also written as JSON (with this Gson) under the directory. */
        public RxCache persistence(File cacheDirectory, Gson gson) {
            if (cacheDirectory == null) {
                throw new IllegalArgumentException("cacheDirectory == null");
            }
            if (!cacheDirectory.exists() && !cacheDirectory.mkdirs()) {
                Log.w(TAG, "cannot create " + cacheDirectory + ", keeping entries in memory only");
            }
            return new RxCache(this, cacheDirectory, gson == null ? new Gson() : gson);
        }
    }

    /** The providers of the interface, backed by this cache. */
    @SuppressWarnings("unchecked")
    public <T> T using(Class<T> providers) {
        if (!providers.isInterface()) {
            throw new IllegalArgumentException(providers + " is not an interface");
        }
        InvocationHandler handler = new ProviderHandler(providers);
        return (T) Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers}, handler);
    }

    private static final class Record {
        final Object data;
        final long savedAt;
        final long lifeMillis;

        Record(Object data, long savedAt, long lifeMillis) {
            this.data = data;
            this.savedAt = savedAt;
            this.lifeMillis = lifeMillis;
        }

        boolean expired(long now) {
            return lifeMillis > 0 && now - savedAt >= lifeMillis;
        }
    }

    private final class ProviderHandler implements InvocationHandler {
        private final Class<?> providers;

        ProviderHandler(Class<?> providers) {
            this.providers = providers;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals":
                        return proxy == args[0];
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    default:
                        return "RxCache provider " + providers.getName();
                }
            }
            if (method.getReturnType() != Observable.class) {
                throw new IllegalArgumentException(method + " must return an Observable");
            }
            Observable<?> loader = null;
            String dynamicKey = "";
            String group = "";
            boolean evict = false;
            if (args != null) {
                for (Object arg : args) {
                    if (arg instanceof Observable && loader == null) {
                        loader = (Observable<?>) arg;
                    } else if (arg instanceof DynamicKeyGroup) {
                        dynamicKey = String.valueOf(((DynamicKeyGroup) arg).getDynamicKey());
                        group = String.valueOf(((DynamicKeyGroup) arg).getGroup());
                    } else if (arg instanceof DynamicKey) {
                        dynamicKey = String.valueOf(((DynamicKey) arg).getDynamicKey());
                    } else if (arg instanceof EvictProvider) {
                        evict = ((EvictProvider) arg).evict();
                    }
                }
            }
            if (loader == null) {
                throw new IllegalArgumentException(method + " needs the loading Observable as an argument");
            }
            LifeCache lifeCache = method.getAnnotation(LifeCache.class);
            long lifeMillis = lifeCache == null ? 0 : lifeCache.timeUnit().toMillis(lifeCache.duration());
            // The data type is read as the type argument of Reply inside Observable, and load
            // always emits a Reply; the library also accepts a provider declared as a plain
            // Observable of the data and then emits the bare data.
            Type dataType = typeArgument(typeArgument(method.getGenericReturnType()));
            String providerKey = providers.getName() + "#" + method.getName();
            return load(providerKey, providerKey + "$d$" + dynamicKey + "$g$" + group, loader, evict, lifeMillis, dataType);
        }
    }

    private Observable<Reply<Object>> load(String providerKey, String key, Observable<?> loader, boolean evict,
                                    long lifeMillis, Type dataType) {
        return Observable.defer(() -> {
            if (evict) {
                evictProvider(providerKey);
            }
            Record record = memory.get(key);
            if (record == null) {
                record = readRecord(providerKey, key, dataType);
                if (record != null) {
                    memory.put(key, record);
                }
            }
            long now = System.currentTimeMillis();
            if (record != null && !record.expired(now)) {
                return Observable.just(new Reply<Object>(record.data));
            }
            if (record != null && !useExpiredDataIfLoaderNotAvailable) {
                remove(providerKey, key);
                record = null;
            }
            final Record stale = record;
            return loader.map(data -> {
                Record fresh = new Record(data, System.currentTimeMillis(), lifeMillis);
                memory.put(key, fresh);
                writeRecord(providerKey, key, fresh, dataType);
                return new Reply<Object>(data);
            }).onErrorResumeNext((Throwable error) -> {
                if (stale != null) {
                    return Observable.just(new Reply<Object>(stale.data));
                }
                return Observable.error(error);
            });
        });
    }

    private void evictProvider(String providerKey) {
        String prefix = providerKey + "$d$";
        for (String key : memory.keySet()) {
            if (key.startsWith(prefix)) {
                memory.remove(key);
            }
        }
        deleteTree(providerDir(providerKey));
    }

    private void remove(String providerKey, String key) {
        memory.remove(key);
        File file = recordFile(providerKey, key);
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    // ---- persistence ----

    private File providerDir(String providerKey) {
        if (directory == null) {
            return null;
        }
        return new File(directory, providerKey.replaceAll("[^A-Za-z0-9._-]", "_"));
    }

    private File recordFile(String providerKey, String key) {
        File dir = providerDir(providerKey);
        return dir == null ? null : new File(dir, Integer.toHexString(key.hashCode()) + ".json");
    }

    private synchronized Record readRecord(String providerKey, String key, Type dataType) {
        File file = recordFile(providerKey, key);
        if (file == null || !file.isFile()) {
            return null;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
            if (!key.equals(json.get("key").getAsString())) {
                return null;
            }
            JsonElement data = json.get("data");
            Object value = gson.fromJson(data, dataType);
            if (value == null) {
                return null;
            }
            return new Record(value, json.get("savedAt").getAsLong(), json.get("lifeMillis").getAsLong());
        } catch (Exception e) {
            Log.w(TAG, "unreadable cache entry " + file + ": " + e);
            file.delete();
            return null;
        }
    }

    private synchronized void writeRecord(String providerKey, String key, Record record, Type dataType) {
        File file = recordFile(providerKey, key);
        if (file == null) {
            return;
        }
        try {
            File dir = file.getParentFile();
            if (!dir.exists() && !dir.mkdirs()) {
                return;
            }
            JsonObject json = new JsonObject();
            json.addProperty("key", key);
            json.addProperty("savedAt", record.savedAt);
            json.addProperty("lifeMillis", record.lifeMillis);
            json.add("data", gson.toJsonTree(record.data, dataType));
            try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
                gson.toJson(json, writer);
            }
        } catch (Exception e) {
            Log.w(TAG, "cache entry not written to " + file + ": " + e);
            file.delete();
        }
    }

    private static void deleteTree(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    private static Type typeArgument(Type type) {
        if (type instanceof ParameterizedType) {
            return ((ParameterizedType) type).getActualTypeArguments()[0];
        }
        return Object.class;
    }
}
