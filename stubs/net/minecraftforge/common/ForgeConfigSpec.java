// Stand-in for Forge's ForgeConfigSpec: each value is read from the loaded config, else its default.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.UnmodifiableConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

public class ForgeConfigSpec {
    private UnmodifiableConfig config = Config.inMemory();

    public void setConfig(UnmodifiableConfig config) {
        this.config = config;
    }

    public interface ConfigValue<T> {
        T get();
    }

    public interface BooleanValue extends ConfigValue<Boolean> {
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private final List<String> sections = new ArrayList<>();

        public Builder push(String name) {
            // Unlike Forge, a dotted name stays one section instead of being split.
            sections.add(name);
            return this;
        }

        public Builder pop() {
            sections.remove(sections.size() - 1);
            return this;
        }

        public Builder comment(String comment) {
            // Unlike Forge, which writes the comment into the config file, this stub drops it.
            return this;
        }

        public <T> ConfigValue<T> define(String name, T default_value) {
            List<String> path = Stream.concat(sections.stream(), Stream.of(name)).toList();
            return () -> spec.config.getOrElse(path, default_value);
        }

        public BooleanValue define(String name, boolean default_value) {
            return define(name, (Boolean) default_value)::get;
        }

        public ForgeConfigSpec build() {
            return spec;
        }
    }
}
