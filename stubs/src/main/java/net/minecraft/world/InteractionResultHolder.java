// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world;
public class InteractionResultHolder<T> {
	InteractionResult result;
	T object;
	public InteractionResultHolder(InteractionResult r,T o){result=r;object=o;}
	public InteractionResult getResult(){return result;}
	public T getObject(){return object;}
	public static <T> InteractionResultHolder<T> success(T t){return new InteractionResultHolder<>(InteractionResult.SUCCESS,t);}
	public static <T> InteractionResultHolder<T> pass(T t){return new InteractionResultHolder<>(InteractionResult.PASS,t);}
}
