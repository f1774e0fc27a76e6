/*
 * Reads, by reflection, the type arguments a subclass writes out for a generic parent, and can
 * build an instance of one.
 */
package com.dorreza.primarylibrary.commentlibrary.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 读取子类写明的泛型参数
 */
public class GenericTypeUtil {

    /** 用对象的父类的第 index 个泛型参数建一个实例；没写明或建不成时为 null */
    public static Object getGenericInstance(Object o, int index) {
        // For class A extends Base<Foo>, index 0 finds Foo. The index must be within the argument
        // count, because this call sits outside the try.
        Class<?> c = getTypeArgument(o.getClass(), o.getClass().getSuperclass(), index);
        try {
            // Needs an accessible no-argument constructor; any failure gives null.
            return c == null ? null : c.newInstance();
        } catch (Exception e) {
            return null;
        }
    }

    /** 在 c 及其父类实现或继承 generic 处，找它写明的第 index 个泛型参数；原始类型（未写明）为 null */
    public static Class<?> getTypeArgument(Class<?> c, Class<?> generic, int index) {
        // Walks up from c. At each level the superclass is checked before the interfaces, and the
        // first match wins.
        for (; c != null && c != Object.class; c = c.getSuperclass()) {
            Type[] types = c.getGenericInterfaces();
            Type[] all = new Type[types.length + 1];
            all[0] = c.getGenericSuperclass();
            System.arraycopy(types, 0, all, 1, types.length);
            for (Type t : all) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == generic) {
                    Type arg = ((ParameterizedType) t).getActualTypeArguments()[index];
                    // A type variable or a parameterised argument such as List<String> is not a
                    // Class, so it gives null.
                    return arg instanceof Class ? (Class<?>) arg : null;
                }
            }
        }
        return null;
    }
}
