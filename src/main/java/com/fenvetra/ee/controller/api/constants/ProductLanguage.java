/*
 * Lowercase string identifiers for agent languages; several contain punctuation, such as node.js,
 * obj-c, .net and .net-core, so they are compared as plain strings.
 */
package com.fenvetra.ee.controller.api.constants;

public final class ProductLanguage {

    public static final String JAVA = "java";
    public static final String NODEJS = "node.js";
    public static final String PYTHON = "python";
    public static final String CPLUSPLUS = "cpp";
    public static final String CSHARP = "csharp";
    public static final String OBJECTIVE_C = "obj-c";
    public static final String GOLANG = "golang";
    /**
     * Ruby, Elixir, Erlang, Rust, Swift, Perl, Lua and Scala appear in ProductPlatform with
     * identical strings, so a value alone does not show which class it came from.
     */
    public static final String RUBY = "ruby";
    public static final String DOT_NET = ".net";
    public static final String DOT_NET_CORE = ".net-core";
    public static final String ELIXIR = "elixir";
    public static final String ERLANG = "erlang";
    public static final String RUST = "rust";
    public static final String SWIFT = "swift";
    public static final String PERL = "perl";
    public static final String LUA = "lua";
    public static final String SCALA = "scala";
    public static final String PHP = "php";
    public static final String DEFAULT = "default";
}
