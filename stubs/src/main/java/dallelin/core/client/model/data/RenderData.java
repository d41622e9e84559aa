// Replacement for the maker's core library dallelin.core, written from its callers.
package dallelin.core.client.model.data;

public final class RenderData
{
	public static final RenderData EMPTY = new RenderData();
}
