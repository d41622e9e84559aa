// Stand-in for NeoForge 21.1 / FML 4 (plain): only what the mod and the host start call.
package net.neoforged.fml.config;
import com.electronwill.nightconfig.core.*;
public interface IConfigSpec {
	boolean isCorrect(UnmodifiableCommentedConfig config);
	void correct(CommentedConfig config);
	void acceptConfig(ILoadedConfig config);
	interface ILoadedConfig { CommentedConfig config(); void save(); }
}
