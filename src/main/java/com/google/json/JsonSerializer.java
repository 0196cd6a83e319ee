/*
 * Converts object graphs to JSON text in two steps. toJsonCompatible first rewrites a value
 * recursively into simple values, ArrayLists and String-keyed TreeMaps, using a fixed list of
 * JsonTypeAdapter kinds. toJson then hands that result to the org.json.alipay classes to build the
 * string. The adapter list is shared static state filled once in the static initializer, and its
 * order decides which kind handles a value. Checked exceptions, such as those from reflection,
 * escape unchecked through sneakyThrow.
 */
package com.google.json;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.google.ad.CashierUtils;

public abstract class JsonSerializer {
    public static final ArrayList serializers;

    /**
     * Null gives null. After conversion, a simple value goes through org.json.alipay.b.d, a
     * collection is cast to List and a map to Map. That cast holds for the shown kinds, because
     * arrays and collections both become ArrayList and beans and maps become TreeMap.
     */
    public static String toJson(Object o) {
        if (o == null) {
            return null;
        } else {
            o = toJsonCompatible(o);
            if (CashierUtils.isSimpleType(o.getClass())) {
                return org.json.alipay.b.d(o.toString());
            } else if (Collection.class.isAssignableFrom(o.getClass())) {
                List l = (List)o;
                return (new org.json.alipay.a(l)).toString();
            } else if (Map.class.isAssignableFrom(o.getClass())) {
                Map m = (Map)o;
                return (new org.json.alipay.b(m)).toString();
            } else {
                throw new IllegalArgumentException("Unsupported Class : " + o.getClass());
            }
        }
    }

    /**
     * Adapters are tried in list order; the first whose supportsType accepts the runtime class and
     * whose branch yields non-null supplies the result. Kind 4 accepts every class and always
     * yields a map, so a value no earlier kind takes is converted field by field.
     */
    public static Object toJsonCompatible(Object o) {
        try {
            if (o == null) {
                return null;
            } else {
                Iterator it = serializers.iterator();

                while(it.hasNext()) {
                    JsonAdapterMarker s = (JsonAdapterMarker)it.next();
                    Class clz = o.getClass();
                    if (((JsonTypeAdapter)s).supportsType(clz)) {
                        Object v = null;
                        switch(((JsonTypeAdapter)s).kind) {
                            case 0:
                                // Each element is converted recursively, and null elements stay
                                // null in the list because toJsonCompatible returns null for them.
                                List adapArr = new ArrayList();
                                Object[] array = (Object[])o;
                                int length = array.length;

                                for(int i = 0; i < length; ++i) {
                                    Object element = array[i];
                                    adapArr.add(toJsonCompatible(element));
                                }

                                v = adapArr;
                                break;
                            case 1:
                                // Elements are added in the source collection's iteration order,
                                // so a List keeps its order while a HashSet's order is whatever
                                // its iterator gives.
                                List adapCol = new ArrayList();
                                Collection col = (Collection)o;

                                Object item;
                                for(Iterator colIt = col.iterator(); colIt.hasNext(); adapCol.add(toJsonCompatible(item))) {
                                    item = colIt.next();
                                }

                                v = adapCol;
                                break;
                            case 2:
                                // A Date becomes its epoch-millisecond long; for example, the
                                // epoch itself gives 0. JsonTypeAdapter kind 2 reads this back as
                                // a Long.
                                Date date = (Date)o;
                                v = date.getTime();
                                break;
                            case 3:
                                // name() is used rather than toString(), so the text matches what
                                // Enum.valueOf needs when kind 3 reads it back.
                                Enum enm = (Enum)o;
                                v = enm.name();
                                break;
                            case 4:
                                // Fields are gathered from the runtime class up through each
                                // superclass until Object, and the TreeMap sorts keys by field
                                // name. A superclass field with the same name as a subclass field
                                // is visited later and overwrites the subclass entry when
                                // non-null.
                                Map adapBean = new TreeMap();
                                v = adapBean;

                                for(Class beanClass = o.getClass(); !beanClass.equals(Object.class); beanClass = beanClass.getSuperclass()) {
                                    Field[] fields = beanClass.getDeclaredFields();
                                    if (fields != null && fields.length > 0) {
                                        int count = fields.length;

                                        for(int j = 0; j < count; ++j) {
                                            Field f = fields[j];
                                            Object sub = null;
                                            // Skips the enclosing-instance field of inner classes,
                                            // which would otherwise serialize the outer object, and
                                            // static fields, which are no part of the bean.
                                            if (f != null && !"this$0".equals(f.getName()) && !Modifier.isStatic(f.getModifiers())) {
                                                // Accessibility is forced so that private fields can
                                                // be read.
                                                boolean isAccessible = f.isAccessible();
                                                f.setAccessible(true);
                                                Object underObj = f.get(o);
                                                if (underObj != null) {
                                                    f.setAccessible(isAccessible);
                                                    sub = toJsonCompatible(underObj);
                                                }
                                            }

                                            // Null field values are skipped, so their key is
                                            // absent from the map rather than mapped to null.
                                            if (sub != null) {
                                                adapBean.put(f.getName(), sub);
                                            }
                                        }
                                    }
                                }
                                break;
                            case 5:
                                // Entries are copied into a TreeMap, so output keys come out
                                // sorted. Null values stay as null entries, and any non-String key
                                // aborts the whole conversion.
                                Map adapMap = new TreeMap();
                                v = adapMap;
                                Map map = (Map)o;
                                Iterator entryIt = map.entrySet().iterator();

                                while(entryIt.hasNext()) {
                                    Map.Entry entry = (Map.Entry)entryIt.next();
                                    if (!(entry.getKey() instanceof String)) {
                                        throw new IllegalArgumentException("Map key must be String!");
                                    }

                                    adapMap.put((String)entry.getKey(), toJsonCompatible(entry.getValue()));
                                }
                                break;
                            default:
                                // Simple values pass through unchanged.
                                v = o;
                        }

                        // A null result lets the next adapter try; with the shown kinds every
                        // branch yields a non-null value.
                        if (v != null) {
                            return v;
                        }
                    }
                }

                throw new IllegalArgumentException("Unsupported Class : " + o.getClass());
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // There is no SetTypeAdapter here; sets are serialized by kind 1 as collections. Kind 6
        // runs first so simple values are never taken apart as beans, and kind 4 stays last
        // because it accepts every class.
        serializers = new ArrayList();
        serializers.add(new JsonTypeAdapter(6));
        serializers.add(new JsonTypeAdapter(3));
        serializers.add(new JsonTypeAdapter(2));
        serializers.add(new JsonTypeAdapter(5));
        serializers.add(new JsonTypeAdapter(1));
        serializers.add(new JsonTypeAdapter(0));
        serializers.add(new JsonTypeAdapter(4));
    }
}
