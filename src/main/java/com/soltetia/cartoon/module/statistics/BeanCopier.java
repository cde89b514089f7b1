/*
 * Copies property values between two objects by reflection, pairing each source getter with the
 * target setter that has the same suffix. copyExcluding skips listed names, and copyIncluding
 * copies only listed names. Both look setters up through findMethod. Only methods declared on each
 * object's own class are seen, so inherited accessors are not copied. Null values and empty
 * collections are not copied, so the target keeps what it had.
 */
package com.soltetia.cartoon.module.statistics;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * 对象拷贝实现类.
 */
public class BeanCopier {

	/**
	 * 对象拷贝.
	 * 
	 * @param source
	 *            源对象
	 * @param target
	 *            目标对象
	 * @throws Exception
	 */
	public static void copy(Object source, Object target) throws Exception {
		copyExcluding(source, target, null);
	}

	/**
	 * 对指定的对象进行拷贝.必须和目标对象同名.
	 * 
	 * @param source
	 *            源对象
	 * @param target
	 *            目标对象
	 * @param excludeField
	 *            对象属性名数组
	 * 
	 * @throws Exception
	 */
	public static void copyExcluding(Object source, Object target, String[] excludeField)
			throws Exception {
		// A null list means nothing is excluded, and an empty array is treated the same.
		List<String> arrayList = null;
		if (excludeField!=null && excludeField.length>0) {
			arrayList = Arrays.asList(excludeField) ;
		}
		Class<?> sourceClass = source.getClass();
		Class<?> targetClass = target.getClass();
		Method[] sourceGetMethods = sourceClass.getDeclaredMethods();
		Method[] targetSetMethods = targetClass.getDeclaredMethods();
		for (int n = 0; n < sourceGetMethods.length; n++) {
			Method sourceGetMethod = sourceGetMethods[n];
			String getMethodName = sourceGetMethod.getName();
			// Any method name containing get qualifies except those containing getId, so id
			// properties are never copied here.
			if (getMethodName.contains("get") && !getMethodName.contains("getId")) {
				if (arrayList != null) {
					String fieldName = getMethodName.substring(3);
					// The name after the three-letter prefix is fully lowercased, so exclusions
					// must be all lowercase: getUserName is skipped only by username.
					if (arrayList.contains(fieldName.toLowerCase())) {
						continue;
					}
				}
				String setName = "set" + getMethodName.substring(3);
				Method setMethod = findMethod(targetSetMethods,setName);
				if (setMethod != null) {
					Object obj =  sourceGetMethod.invoke(source);
					if (obj != null) {
						if (obj instanceof Collection<?>) {
							if (((Collection<?>) obj).size() <= 0) {
								continue;
							}
						}
						setMethod.invoke(target, obj);
					}
				}
			}
		}
	}
 
 
	public static void copyIncluding(Object source, Object target, String[] includingFields)
			throws Exception {
		// With no names given nothing is copied.
		if (includingFields == null || includingFields.length <= 0) {
			return;
		}
		List<String> arrayList = Arrays.asList(includingFields);
		Class<?> sourceClass = source.getClass();
		Class<?> targetClass = target.getClass();
		Method[] sourceGetMethods = sourceClass.getDeclaredMethods();
		Method[] targetSetMethods = targetClass.getDeclaredMethods();
		for (int n = 0; n < sourceGetMethods.length; n++) {
			Method sourceGetMethod = sourceGetMethods[n];
			String getMethodName = sourceGetMethod.getName();
			if (getMethodName.contains("get")) {
				String fieldName = getMethodName.substring(3);
				// Only the first letter is lowercased here, so getUserName matches userName,
				// unlike the all-lowercase rule of copyExcluding.
				fieldName = fieldName.substring(0, 1).toLowerCase()
						+ fieldName.substring(1);
				if (!arrayList.contains(fieldName)) {
					continue;
				}
				String setName = "set" + getMethodName.substring(3);
				Method setMethod = findMethod(targetSetMethods, setName);
				if (setMethod != null) {
					Object obj = sourceGetMethod.invoke(source);
					if (obj != null) {
						if (obj instanceof Collection<?>) {
							if (((Collection<?>) obj).size() <= 0) {
								continue;
							}
						}
						setMethod.invoke(target, obj);
					}
				}
			}
		}
	}


	/**
	 * Returns the first method with that name regardless of parameter types, or null when none
	 * matches.
	 */
	public static Method findMethod(Method[] models, String methodName) {
		Method ret = null;
		for (int i = 0; i < models.length; i++) {
			if (models[i].getName().equals(methodName)) {
				ret = models[i];
				break;
			}
		}
		return ret;
	}
}
