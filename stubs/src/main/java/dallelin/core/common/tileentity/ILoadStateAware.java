// Replacement for the maker's core library dallelin.core, written from its callers.
package dallelin.core.common.tileentity;

public interface ILoadStateAware
{
	void nowLoaded();
	void nowUnloaded();
}
