/*
 * Applies named configuration commands by matching the command string against a fixed set of keys.
 * A matching key either writes one value into the shared ConfigSettings, records an ad class or
 * dispatcher on the AdRegistry, or hands back the collected state. Setter branches return the
 * handler itself, so calls can be chained until the commit key returns the CommandState carrying
 * the registry. A command that matches no key is forwarded as a CommandRequest and yields null. An
 * exception while reading or applying arguments is logged with the command and also yields null.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

import ads.core.DelegateHolder;
import app.bridge.ConfigRef;
import app.holder.TypedHolder;

public final class ConfigCommandHandler extends ArgUtils implements CommandInterface {

    /**
     * Kept across invocations: every setter mutates settings reached through its configHolder, and
     * commit stores the registry in it.
     */
    public final CommandState state = new CommandState();
    /**
     * The class, listener and commit branches cast its delegate to AdRegistry, so another delegate
     * type ends in the catch block.
     */
    public final DelegateHolder delegateHolder;
    /**
     * Resolved once at class load and compared with equals in invoke; if two keys were equal, the
     * earlier branch would win.
     */
    public static final String KEY_CLASS_TYPE_2 = StringFog.decrypt("", "");
    public static final String KEY_CLASS_TYPE_0 = StringFog.decrypt("", "");
    public static final String KEY_CLASS_TYPE_1 = StringFog.decrypt("", "");
    public static final String KEY_LISTENER = StringFog.decrypt("", "");
    public static final String KEY_SET_F = StringFog.decrypt("", "");
    public static final String KEY_SET_G = StringFog.decrypt("", "");
    public static final String KEY_SET_G_FLAG = StringFog.decrypt("", "");
    public static final String KEY_SET_H = StringFog.decrypt("", "");
    public static final String KEY_SET_I = StringFog.decrypt("", "");
    public static final String KEY_SET_I_FLAG = StringFog.decrypt("", "");
    public static final String KEY_SET_K = StringFog.decrypt("", "");
    public static final String KEY_SET_K_FLAG = StringFog.decrypt("", "");
    public static final String KEY_SET_J = StringFog.decrypt("", "");
    public static final String KEY_SET_J_FLAG = StringFog.decrypt("", "");
    public static final String KEY_SET_M_FLAG = StringFog.decrypt("", "");
    public static final String KEY_COMMIT = StringFog.decrypt("", "");
    public static final String KEY_SET_L_FLAG = StringFog.decrypt("", "");
    public static final String KEY_SET_L = StringFog.decrypt("", "");


    /**
     * Each handler creates its own ConfigHolder and DelegateHolder; the keyword list reference and
     * mode go straight into state.
     */
    public ConfigCommandHandler(List adKeywords, int currentMode) {
        super(14);
        this.state.configHolder = new ConfigHolder(0);
        this.state.adKeywords = adKeywords;
        this.state.mode = currentMode;
        this.delegateHolder = new DelegateHolder(24);
    }

    @Override
    public final Object invoke(BridgeContext context, String command, ArrayList arguments, TypedHolder holder, RequestContext requestContext) {
        CommandState state = this.state;
        DelegateHolder delegateHolder = this.delegateHolder;
        try {
            // The command keys are decrypted at runtime, so they cannot be switch labels.
            if (command.equals(KEY_SET_F)) {
                ConfigHolder ch = state.configHolder;
                // If getArg yields null, unboxing to int throws NullPointerException, which the
                // catch logs before returning null.
                int val = (Integer) ArgUtils.getArg(arguments, 0, Integer.class);
                // The settings object is fetched through settingsRef on every command, so writes
                // land in whatever ConfigSettings the ref holds at that moment.
                ConfigSettings settings = (ConfigSettings) ((ConfigRef) ch.settingsRef).value;
                settings.settingF = val;
                // Returning this lets the caller chain the next command on the same handler.
                return this;
            } else if (command.equals(KEY_SET_G)) {
                ConfigHolder ch = state.configHolder;
                int val = (Integer) ArgUtils.getArg(arguments, 0, Integer.class);
                ConfigSettings settings = (ConfigSettings) ((ConfigRef) ch.settingsRef).value;
                settings.settingG = val;
                return this;
            } else if (command.equals(KEY_SET_G_FLAG)) {
                ConfigHolder ch = state.configHolder;
                // Flag form of settingG: false stores Integer.MAX_VALUE and true stores -1; for
                // example, false sets settingG to 2147483647. It shares the field with the plain
                // setter, so the last call wins.
                int val = !(Boolean) ArgUtils.getArg(arguments, 0, Boolean.class) ? Integer.MAX_VALUE : -1;
                ConfigSettings settings = (ConfigSettings) ((ConfigRef) ch.settingsRef).value;
                settings.settingG = val;
                return this;
            } else if (command.equals(KEY_SET_H)) {
                ConfigHolder ch = state.configHolder;
                int val = (Integer) ArgUtils.getArg(arguments, 0, Integer.class);
                ConfigSettings settings = (ConfigSettings) ((ConfigRef) ch.settingsRef).value;
                settings.settingH = val;
                return this;
            } else if (command.equals(KEY_SET_I)) {
                ConfigHolder ch = state.configHolder;
                int val = (Integer) ArgUtils.getArg(arguments, 0, Integer.class);
                ConfigSettings settings = (ConfigSettings) ((ConfigRef) ch.settingsRef).value;
                settings.settingI = val;
                return this;
            } else if (command.equals(KEY_SET_I_FLAG)) {
                ConfigHolder ch = state.configHolder;
                // Same mapping as the G flag, replacing any earlier settingI.
                int val = !(Boolean) ArgUtils.getArg(arguments, 0, Boolean.class) ? Integer.MAX_VALUE : -1;
                ConfigSettings settings = (ConfigSettings) ((ConfigRef) ch.settingsRef).value;
                settings.settingI = val;
                return this;
            } else if (command.equals(KEY_SET_K)) {
                ConfigHolder ch = state.configHolder;
                int val = (Integer) ArgUtils.getArg(arguments, 0, Integer.class);
                ConfigSettings settings = (ConfigSettings) ((ConfigRef) ch.settingsRef).value;
                settings.settingK = val;
                return this;
            } else if (command.equals(KEY_SET_K_FLAG)) {
                ConfigHolder ch = state.configHolder;
                // Same mapping, replacing any earlier settingK.
                int val = !(Boolean) ArgUtils.getArg(arguments, 0, Boolean.class) ? Integer.MAX_VALUE : -1;
                ConfigSettings settings = (ConfigSettings) ((ConfigRef) ch.settingsRef).value;
                settings.settingK = val;
                return this;
            } else if (command.equals(KEY_SET_J)) {
                ConfigHolder ch = state.configHolder;
                int val = (Integer) ArgUtils.getArg(arguments, 0, Integer.class);
                ConfigSettings settings = (ConfigSettings) ((ConfigRef) ch.settingsRef).value;
                settings.settingJ = val;
                return this;
            } else if (command.equals(KEY_SET_J_FLAG)) {
                ConfigHolder ch = state.configHolder;
                // Same mapping, replacing any earlier settingJ.
                int val = !(Boolean) ArgUtils.getArg(arguments, 0, Boolean.class) ? Integer.MAX_VALUE : -1;
                ConfigSettings settings = (ConfigSettings) ((ConfigRef) ch.settingsRef).value;
                settings.settingJ = val;
                return this;
            } else if (command.equals(KEY_SET_L)) {
                ConfigHolder ch = state.configHolder;
                int val = (Integer) ArgUtils.getArg(arguments, 0, Integer.class);
                ConfigSettings settings = (ConfigSettings) ((ConfigRef) ch.settingsRef).value;
                settings.settingL = val;
                return this;
            } else if (command.equals(KEY_SET_L_FLAG)) {
                ConfigHolder ch = state.configHolder;
                // Same mapping, replacing any earlier settingL.
                int val = !(Boolean) ArgUtils.getArg(arguments, 0, Boolean.class) ? Integer.MAX_VALUE : -1;
                ConfigSettings settings = (ConfigSettings) ((ConfigRef) ch.settingsRef).value;
                settings.settingL = val;
                return this;
            } else if (command.equals(KEY_SET_M_FLAG)) {
                ConfigHolder ch = state.configHolder;
                // Unlike the other flags, this stores the boolean itself with no sentinel mapping.
                boolean val = (Boolean) ArgUtils.getArg(arguments, 0, Boolean.class);
                ConfigSettings settings = (ConfigSettings) ((ConfigRef) ch.settingsRef).value;
                settings.settingM = val;
                return this;
            } else if (command.equals(KEY_CLASS_TYPE_2)) {
                Class adClass = (Class) ArgUtils.getArg(arguments, 0, Class.class);
                AdRegistry registry = (AdRegistry) delegateHolder.delegate;
                // The three class keys share the single modeClassPair, so only the last one sent
                // takes effect; the number records which key it was.
                registry.modeClassPair = new ModeClassPair(2, adClass);
                return this;
            } else if (command.equals(KEY_CLASS_TYPE_0)) {
                Class adClass = (Class) ArgUtils.getArg(arguments, 0, Class.class);
                AdRegistry registry = (AdRegistry) delegateHolder.delegate;
                registry.modeClassPair = new ModeClassPair(0, adClass);
                return this;
            } else if (command.equals(KEY_CLASS_TYPE_1)) {
                Class adClass = (Class) ArgUtils.getArg(arguments, 0, Class.class);
                AdRegistry registry = (AdRegistry) delegateHolder.delegate;
                registry.modeClassPair = new ModeClassPair(1, adClass);
                return this;
            } else if (command.equals(KEY_LISTENER)) {
                // The dispatcher is set on both the registry and the settings, and a later
                // listener command replaces it in both.
                Dispatcher dispatcher = (Dispatcher) ArgUtils.getArg(arguments, 0, Dispatcher.class);
                AdRegistry registry = (AdRegistry) delegateHolder.delegate;
                registry.dispatcher = dispatcher;
                ConfigHolder ch = state.configHolder;
                ConfigSettings settings = (ConfigSettings) ((ConfigRef) ch.settingsRef).value;
                settings.dispatcher = dispatcher;
                return this;
            } else if (command.equals(KEY_COMMIT)) {
                AdRegistry registry = (AdRegistry) delegateHolder.delegate;
                // Commit returns state instead of this, which ends the chain; the registry is
                // published as it stands, even if no class or listener was set.
                state.registry = registry;
                return state;
            } else {
                // Unknown commands are passed on with both contexts, and they still return null to
                // this caller.
                new CommandRequest(context, requestContext, StringFog.decrypt("", ""), command, 0).launch(context.getName());
                return null;
            }
        } catch (Exception e) {
            String name = context.getName();
            StringBuilder sb = new StringBuilder();
            // The tag is built around the command text, so each log entry identifies which command
            // failed.
            ArgUtils.appendCommand("", "", command, sb);
            String tag = ArgUtils.buildMessage(sb, "", "");
            CommandLogger.log(name, tag, e, null);
            return null;
        }
    }
}
