package ui.dialog;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/**
 * Базовый обработчик для создания Proxy
 */
public abstract class ProxyInvocationHandler implements InvocationHandler {

	/**
	 * Создает прокси интерфейса с этим обработчиком
	 * @return прокси
	 */
	public final Object createProxy() {
		// getInterfaceClass must return an interface, otherwise newProxyInstance throws
		// IllegalArgumentException.
		return Proxy.newProxyInstance(getInterfaceClass().getClassLoader(), new Class[]{ getInterfaceClass() }, this);
	}

	/**
	 * Возвращает класс интерфейса, для которого будет сгенерировано прокси
	 * @return класс интерфейса
	 */
	public abstract Class getInterfaceClass();
}
