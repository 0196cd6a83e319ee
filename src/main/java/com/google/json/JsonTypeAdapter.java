/*
 * Covers every conversion kind in one class, selected by the kind number fixed at construction.
 * supportsType answers whether a raw class belongs to that kind, and deserialize rebuilds a Java
 * value of the requested Type from a raw value. Container kinds recurse through
 * JsonDeserializer.deserialize for each element, field or map value, so nested types are resolved
 * by the same ordered adapter list. A null return means the raw value does not fit and lets
 * JsonDeserializer try the next adapter. Checked exceptions escape unchecked through sneakyThrow.
 */
package com.google.json;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Properties;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import com.google.ad.CashierUtils;

public final class JsonTypeAdapter implements TypeAdapter, JsonAdapterMarker {
    // Handled type: 0 arrays, 1 collections, 2 dates, 3 enums, 4 beans, 5 maps, otherwise simple values.
    public final int kind;

    /**
     * The kind cannot change after construction, and numbers outside 0 to 5 fall to the
     * simple-value branch in both methods.
     */
    public JsonTypeAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object deserialize(Object raw, Type type) {
        try {
            Object adapted;

            switch(this.kind) {
                case 0:
                    // Only an exact org.json.alipay.a instance matches; subclasses and other
                    // values return null.
                    if (raw.getClass().equals(org.json.alipay.a.class)) {
                        org.json.alipay.a srcArray = (org.json.alipay.a)raw;
                        adapted = null;
                        // A generic array type throws. Otherwise type must be a Class whose
                        // component type drives both Array.newInstance and each element's
                        // deserialization. For a primitive component, a null or mismatched element
                        // makes Array.set throw IllegalArgumentException.
                        if (type instanceof GenericArrayType) {
                            throw new IllegalArgumentException("Does not support generic array!");
                        }

                        Class elementClass = ((Class)type).getComponentType();
                        int size = srcArray.a();
                        adapted = Array.newInstance(elementClass, size);

                        for(int i = 0; i < size; ++i) {
                            Object elem = srcArray.a(i);
                            Array.set(adapted, i, JsonDeserializer.deserialize(elem, elementClass));
                        }

                        return adapted;
                    }

                    return null;
                case 1:
                    if (raw.getClass().equals(org.json.alipay.a.class)) {
                        Class targetCls;
                        Type t;
                        // The parameterized type is unwrapped to its raw class only to choose the
                        // container; the original type still supplies the element type below.
                        for(t = type; !(t instanceof Class); t = ((ParameterizedType)t).getRawType()) {
                            if (!(t instanceof ParameterizedType)) {
                                throw new IllegalArgumentException("TODO");
                            }
                        }

                        targetCls = (Class)t;
                        org.json.alipay.a srcArrayCol = (org.json.alipay.a)raw;
                        Collection destContainer;
                        // The first standard implementation assignable to the target is chosen, so
                        // Collection and Set get HashSet, SortedSet gets TreeSet and List gets
                        // ArrayList. Other classes are built through newInstance.
                        // AbstractCollection is handled first because HashSet extends it and would
                        // otherwise be picked.
                        if (targetCls != AbstractCollection.class) {
                            if (targetCls.isAssignableFrom(HashSet.class)) {
                                destContainer = new HashSet();
                            } else if (targetCls.isAssignableFrom(LinkedHashSet.class)) {
                                destContainer = new LinkedHashSet();
                            } else if (targetCls.isAssignableFrom(TreeSet.class)) {
                                destContainer = new TreeSet();
                            } else if (targetCls.isAssignableFrom(ArrayList.class)) {
                                destContainer = new ArrayList();
                            } else if (targetCls.isAssignableFrom(EnumSet.class)) {
                                // The enum class for EnumSet.noneOf is taken from the first type
                                // argument.
                                destContainer = EnumSet.noneOf((Class)(type instanceof ParameterizedType ? (Class)((ParameterizedType)type).getActualTypeArguments()[0] : Object.class));
                            } else {
                                try {
                                    destContainer = (Collection)targetCls.newInstance();
                                } catch (Exception e) {
                                    throw new IllegalArgumentException("create instane error, class " + targetCls.getName());
                                }
                            }
                        } else {
                            destContainer = new ArrayList();
                        }

                        // The element type comes only from the first type argument, so a raw Class
                        // target is rejected, after the container has already been built.
                        if (!(type instanceof ParameterizedType)) {
                            throw new IllegalArgumentException("Does not support the implement for generics.");
                        }

                        ParameterizedType parType = (ParameterizedType)type;
                        Type genericType = parType.getActualTypeArguments()[0];

                        for(int i = 0; i < srcArrayCol.a(); ++i) {
                            Object elem = srcArrayCol.a(i);
                            destContainer.add(JsonDeserializer.deserialize(elem, genericType));
                        }

                        return destContainer;
                    }

                    return null;
                case 2:
                    // raw must be a Long of epoch milliseconds, as JsonSerializer writes it; any
                    // other type throws ClassCastException.
                    return new Date((long)(Long)raw);
                case 3:
                    // The constant is looked up by the raw value's string form. type must be the
                    // enum Class itself, and an unknown name throws IllegalArgumentException.
                    return Enum.valueOf((Class)type, raw.toString());
                case 4:
                    // Only an exact org.json.alipay.b instance is accepted. The bean is built
                    // through newInstance and filled field by field from the class up to Object. A
                    // field is set only when srcMap.b(key) is true, with srcMap.a(key)
                    // deserialized against the field's generic type; other fields keep their
                    // constructor values.
                    if (raw.getClass().equals(org.json.alipay.b.class)) {
                        org.json.alipay.b srcMap = (org.json.alipay.b)raw;
                        Class beanClass = (Class)type;
                        Object destBean = beanClass.newInstance();

                        while(!beanClass.equals(Object.class)) {
                            Field[] fields = beanClass.getDeclaredFields();
                            if (fields != null && fields.length > 0) {
                                int count = fields.length;

                                for(int j = 0; j < count; ++j) {
                                    Field field = fields[j];
                                    String key = field.getName();
                                    Type fieldType = field.getGenericType();
                                    if (srcMap.b(key)) {
                                        field.setAccessible(true);
                                        field.set(destBean, JsonDeserializer.deserialize(srcMap.a(key), fieldType));
                                    }
                                }
                            }

                            beanClass = beanClass.getSuperclass();
                        }

                        return destBean;
                    }

                    return null;
                case 5:
                    // Only an exact org.json.alipay.b instance is accepted; anything else returns
                    // null so the next adapter is tried.
                    if (!raw.getClass().equals(org.json.alipay.b.class)) {
                        return null;
                    }

                    org.json.alipay.b srcMap = (org.json.alipay.b)raw;

                    Object destMap;
                    Type t = type;
                    // Picks a concrete map for the target. For example, Map<String, Integer> is
                    // parameterized, so the loop repeats on its raw type Map and gets a HashMap;
                    // SortedMap gets a TreeMap. Other targets must be non-interface classes with a
                    // usable no-arg constructor, or the loop throws.
                    while(true) {
                        if (t == Properties.class) {
                            destMap = new Properties();
                            break;
                        }

                        if (t == Hashtable.class) {
                            destMap = new Hashtable();
                            break;
                        }

                        if (t == IdentityHashMap.class) {
                            destMap = new IdentityHashMap();
                            break;
                        }

                        if (t == SortedMap.class || t == TreeMap.class) {
                            destMap = new TreeMap();
                            break;
                        }

                        if (t == ConcurrentMap.class || t == ConcurrentHashMap.class) {
                            destMap = new ConcurrentHashMap();
                            break;
                        }

                        if (t == Map.class || t == HashMap.class) {
                            destMap = new HashMap();
                            break;
                        }

                        if (t == LinkedHashMap.class) {
                            destMap = new LinkedHashMap();
                            break;
                        }

                        if (t instanceof ParameterizedType) {
                            t = ((ParameterizedType)t).getRawType();
                            continue;
                        }

                        Class clazz = (Class)t;
                        if (clazz.isInterface()) {
                            throw new IllegalArgumentException("unsupport type " + t);
                        }

                        try {
                            destMap = (Map)clazz.newInstance();
                            break;
                        } catch (Exception e) {
                            throw new IllegalArgumentException("unsupport type " + t, e);
                        }
                    }

                    // The key type must be exactly String, and values use the second type
                    // argument. A raw Map target throws even though the container was already
                    // chosen.
                    if (!(type instanceof ParameterizedType)) {
                        throw new IllegalArgumentException("Deserialize Map must be Generics!");
                    }

                    ParameterizedType parType = (ParameterizedType)type;

                    Type keyType = parType.getActualTypeArguments()[0];
                    Type valueType = parType.getActualTypeArguments()[1];
                    if (String.class != keyType) {
                        throw new IllegalArgumentException("Deserialize Map Key must be String.class");
                    }

                    // Keys from srcMap.a() are cast to String one by one.
                    Iterator it = srcMap.a();

                    while(it.hasNext()) {
                        String key = (String)it.next();
                        Object value;
                        // Values declared as a Class that CashierUtils counts as simple are stored
                        // as srcMap.a(key) returns them, with no conversion; other value types
                        // recurse through JsonDeserializer.
                        if (valueType instanceof Class && CashierUtils.isSimpleType((Class)valueType)) {
                            value = srcMap.a(key);
                        } else {
                            value = JsonDeserializer.deserialize(srcMap.a(key), valueType);
                        }

                        ((Map)destMap).put(key, value);
                    }

                    return destMap;
                default:
                    // Simple kinds pass the raw value through unchanged, with no conversion to the
                    // requested type.
                    return raw;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Kind 4 accepts every class, which is why both adapter lists put it last.
     */
    @Override
    public final boolean supportsType(Class clazz) {
        switch(this.kind) {
            case 0:
                return clazz.isArray();
            case 1:
                return Collection.class.isAssignableFrom(clazz);
            case 2:
                return Date.class.isAssignableFrom(clazz);
            case 3:
                return Enum.class.isAssignableFrom(clazz);
            case 4:
                return true;
            case 5:
                return Map.class.isAssignableFrom(clazz);
            default:
                return CashierUtils.isSimpleType(clazz);
        }
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
