// Stand-in for the Bukkit API: a YAML file read with SnakeYAML; a dotted path reaches nested keys.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	
	final Object root;
	
	public FileConfiguration(InputStream in) { root = new Yaml().load(in); }
	
	Object get(String path) {
		Object value = root;
		for(String key : path.split("\\.")){
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}
	
	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}
	
	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}
	
	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		Object value = get(path);
		if(value instanceof List){
			// Every entry is turned to text here, nulls and maps too, while Bukkit keeps only
			// strings and primitive values.
			for(Object line : (List<?>) value) list.add(String.valueOf(line));
		}
		return list;
	}
	
	public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }
}
