package com.brirafen.dynetlib.mqtt.callback

/**
 * MQTT 连接方：由连接的服务实现，传给 MqttClientSingle.configure
 */
interface MqttConfig
