// Stand-in for the Paper API (no Paper artifact is served here).
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration
{
	private Map<?, ?> root;
	
	public FileConfiguration(InputStream yaml)
	{
		root = new Yaml().load(yaml);
	}
	
	// path is dotted, such as "messages.no-such-command"
	public String getString(String path)
	{
		Object value = root;
		for(String key : path.split("\\."))
		{
			value = (value instanceof Map) ? ((Map<?, ?>) value).get(key) : null;
		}
		return (value == null) ? null : value.toString();
	}
}
